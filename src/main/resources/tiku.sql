create database if not exists tiku default character set utf8mb4;
use tiku;
create table if not exists danxuanti(id int primary key auto_increment, question text, option1 text, option2 text, option3 text, option4 text, answer varchar(20));
create table if not exists duoxuanti(id int primary key auto_increment, question text, option1 text, option2 text, option3 text, option4 text, answer varchar(20));
create table if not exists panduanti(id int primary key auto_increment, question text, answer varchar(20));
