create table if not exists linha (
    aid   int primary key,
    anome varchar(100)
);
